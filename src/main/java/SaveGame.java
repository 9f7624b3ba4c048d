import javax.microedition.rms.RecordStore;

/**
 * Keeps the top score table, in the string that Entername builds, as the one record of a
 * RecordStore. loadGame hands it back for restartGame at the next start.
 */
public class SaveGame {
    static final String STORE = "SaveGame";

    /**
     * The record is rewritten each time, so the store holds only the latest table.
     */
    public static void saveGame(String s) {
        try {
            RecordStore rs = RecordStore.openRecordStore(STORE, true);
            byte[] data = s.getBytes("UTF-8");
            if (rs.getNumRecords() == 0) {
                rs.addRecord(data, 0, data.length);
            } else {
                rs.setRecord(1, data, 0, data.length);
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Here is an exception in saving Game settings" + e);
        }
    }

    /**
     * Returns the saved table, or null when none was saved yet.
     */
    public static String loadGame() {
        String s = null;
        try {
            RecordStore rs = RecordStore.openRecordStore(STORE, true);
            if (rs.getNumRecords() > 0) {
                s = new String(rs.getRecord(1), "UTF-8");
            }
            rs.closeRecordStore();
        } catch (Exception e) {
            System.out.println("Here is an exception in loading Game settings" + e);
        }
        return s;
    }
}
