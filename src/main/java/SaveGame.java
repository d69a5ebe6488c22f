import javax.microedition.rms.RecordStore;

// keeps the top score table as the one record of the record store
public class SaveGame {

	public static void saveGame(String data) {
		try {
			RecordStore rs = RecordStore.openRecordStore(
					WeightLifting_N30.DBNAME, true);
			byte[] b = data.getBytes("UTF-8");
			if (rs.getNumRecords() == 0) {
				rs.addRecord(b, 0, b.length);
			} else {
				rs.setRecord(1, b, 0, b.length);
			}
			rs.closeRecordStore();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// null before anything is saved
	public static String getGameData() {
		try {
			RecordStore rs = RecordStore.openRecordStore(
					WeightLifting_N30.DBNAME, false);
			String s = new String(rs.getRecord(1), "UTF-8");
			rs.closeRecordStore();
			return s;
		} catch (Exception e) {
			return null;
		}
	}
}
