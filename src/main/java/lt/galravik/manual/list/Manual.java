/*
 * Mutable record for one manual: its file name relative to the files directory, name, type,
 * version, year and a download status, which is 0 until set.
 */
package lt.galravik.manual.list;

/**
 * Modelio klasė.
 */
public class Manual {
    public String file;
    public String name;
    public String type;
    public String version;
    public long year;

    public int status; // 1 - atsiųstas, 2 - siunčiamas, 3 - klaida

    public Manual() {
    }

    public Manual(String file, String name, String type, String version, long year) {
        this.file = file;
        this.name = name;
        this.type = type;
        this.version = version;
        this.year = year;
    }
}
