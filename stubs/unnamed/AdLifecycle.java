// Part of the ad service stand-in (no ad is ever served): the lifecycle calls of an ad view.
package unnamed;

public interface AdLifecycle {
    void pause();

    void resume();

    void destroy();
}
