// Part of the ad service stand-in (no ad is ever served): an ad request.
package unnamed;

public class AdRequest {

    public static class Builder {
        public AdRequest build() {
            return new AdRequest();
        }
    }
}
