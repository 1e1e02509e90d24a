/*
 * Immutable set of list filter criteria: a year, a type and whether only downloaded manuals count.
 * ANY marks a criterion as unset, and empty() sets both criteria to ANY with the downloaded flag
 * off.
 */
package lt.galravik.manual.list;

/**
 * Filtravimo objektas.
 */
public class Filter {
    public final static String ANY = "-";

    private String year, type;
    private boolean onlyDownloaded;

    public Filter(String year, String type, boolean onlyDownloaded) {
        this.year = year;
        this.type = type;
        this.onlyDownloaded = onlyDownloaded;
    }

    public String getYear() {
        return year;
    }

    public String getType() {
        return type;
    }

    public boolean isOnlyDownloaded() {
        return onlyDownloaded;
    }

    public static Filter empty() {
        return new Filter(ANY, ANY, false);
    }
}
