package unnamed;

/**
 * What a load hands its callback beside the image.
 */
public class LoadInfo {
}
