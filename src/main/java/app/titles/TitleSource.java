package app.titles;

/** The title of each position of a list, and the region (of its language) for that position. */
public interface TitleSource {
    String getTitle(int position);

    String getRegionValue(int position);
}
