package lt.galravik.manual;

public final class Manifest {
  /**
   * Each permission name starts with the application id lt.galravik.ktmmanual.
   */
  public static final class permission {
    /**
     * Permission necessary to receive broadcasts of push notifications.
     */
    public static final String C2D_MESSAGE = "lt.galravik.ktmmanual.permission.C2D_MESSAGE";
  }
}
