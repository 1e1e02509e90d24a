/*
 * Gives a manual's status text and whether its file exists locally.
 */
package lt.galravik.manual.list;

public interface ManualFileStatusGetter {
    String getStatus(Manual manual);

    boolean availableLocal(Manual manual);
}
