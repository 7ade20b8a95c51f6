/*
 * Static helpers that open a named RecordStore, do one read or write, and close it in finally, so
 * no store stays open between calls. Reads open without creating the store and return the caller's
 * default on any failure. Byte-array and string writes create the store, pad it with empty records
 * up to the wanted id, and rethrow failures as IOException. The long and byte writers use record 1
 * and drop failures silently. Numbers are stored as decimal text, so they can be read back with
 * the matching parse method.
 */
package unnamed;

import java.io.IOException;

import javax.microedition.rms.RecordStore;

// 记录存储工具类，提供静态方法用于RecordStore的读写操作，支持字节、字符串、长整型和字节类型数据的处理
public final class RecordStoreUtil {

	// 关闭RecordStore实例的私有方法，处理资源释放
	private static void closeStore(RecordStore store) {
		try {
			if (store != null) {
				store.closeRecordStore();
			}
		} catch (Exception e) {
			// 捕获异常但不处理
		}
	}

	// 检查指定名称的RecordStore是否包含记录，返回是否存在数据
	public static boolean hasRecords(String recordStoreName) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(recordStoreName, false);
			// A missing store makes openRecordStore throw, which also ends as false, so "no store"
			// and "empty store" look the same.
			if (store.getNumRecords() > 0) {
				return true;
			}
			return false;
		} catch (Exception e) {
			return false;
		} finally {
			closeStore(store);
		}
	}

	// 读取RecordStore中的字节数据，根据索引读取记录，若失败则返回默认值
	public static byte[] readBytes(String recordStoreName, byte[] defaultValue, int recordId) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(recordStoreName, false);
			// Record ids start at 1; an id that is out of range or was never added throws and
			// returns defaultValue.
			return store.getRecord(recordId);
		} catch (Exception e) {
			return defaultValue;
		} finally {
			closeStore(store);
		}
	}

	// 读取RecordStore中的字符串数据，根据索引读取记录，若失败则返回默认值
	public static String readString(String recordStoreName, String defaultValue, int recordId) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(recordStoreName, false);
			byte[] bytes = store.getRecord(recordId);
			// Decoded with the platform default encoding, the same one getBytes uses in
			// writeString.
			return new String(bytes);
		} catch (Exception e) {
			return defaultValue;
		} finally {
			closeStore(store);
		}
	}

	// 读取RecordStore中第1条记录的长整型数据，若失败则返回默认值
	public static long readLong(String recordStoreName, long defaultValue, int recordId) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(recordStoreName, false);
			byte[] bytes = store.getRecord(1);
			// An empty record or text that is not a valid long throws NumberFormatException, so
			// defaultValue is returned.
			return Long.parseLong(new String(bytes));
		} catch (Exception e) {
			return defaultValue;
		} finally {
			closeStore(store);
		}
	}

	// 读取RecordStore中第1条记录的字节类型数据，若失败则返回默认值
	public static byte readByte(String recordStoreName, byte defaultValue, int recordId) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(recordStoreName, false);
			byte[] bytes = store.getRecord(1);
			// Text outside -128..127 fails parseByte and returns defaultValue.
			return Byte.parseByte(new String(bytes));
		} catch (Exception e) {
			return defaultValue;
		} finally {
			closeStore(store);
		}
	}

	// 写入字节数据到RecordStore，根据索引更新或添加记录
	public static void writeBytes(String recordStoreName, byte[] data, int recordId) throws IOException {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(recordStoreName, true);
			// Padding example: with 1 record and recordId 4, the loop adds empty records 2 and 3,
			// then addRecord puts data at id 4, as RecordStore hands out ids in sequence.
			if (store.getNumRecords() < recordId) {
				for (int i = store.getNumRecords(); i < recordId - 1; i++) {
					store.addRecord(null, 0, 0);
				}
				store.addRecord(data, 0, data.length);
			} else {
				// An existing id is overwritten in place; a null data array throws here and
				// reaches the caller as IOException.
				store.setRecord(recordId, data, 0, data.length);
			}
		} catch (Exception e) {
			// 写入失败时抛给调用者
			throw new IOException(e.toString());
		} finally {
			closeStore(store);
		}
	}

	// 写入字符串数据到RecordStore，根据索引更新或添加记录
	public static void writeString(String recordStoreName, String value, int recordId) throws IOException {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(recordStoreName, true);
			if (store.getNumRecords() < recordId) {
				for (int i = store.getNumRecords(); i < recordId - 1; i++) {
					store.addRecord(null, 0, 0);
				}
				store.addRecord(value.getBytes(), 0, value.getBytes().length);
			} else {
				// An existing record is replaced with the string's bytes in the default encoding.
				store.setRecord(recordId, value.getBytes(), 0, value.getBytes().length);
			}
		} catch (Exception e) {
			// 写入失败时抛给调用者
			throw new IOException(e.toString());
		} finally {
			closeStore(store);
		}
	}

	// 写入长整型数据到RecordStore的第1条记录，不存在时添加
	public static void writeLong(String recordStoreName, long value, int recordId) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(recordStoreName, true);
			if (store.getNumRecords() < 1) {
				for (int i = store.getNumRecords(); i < 0; i++) {
					store.addRecord(null, 0, 0);
				}
				// The value is stored as text, so 1234 becomes the four characters "1234" and
				// readLong parses it back.
				store.addRecord((value+"").getBytes(), 0, (value+"").getBytes().length);
			} else {
				store.setRecord(1, (value+"").getBytes(), 0, (value+"").getBytes().length);
			}
		} catch (Exception e) {
			// 捕获异常但不处理
		} finally {
			closeStore(store);
		}
	}

	// 写入字节类型数据到RecordStore的第1条记录，不存在时添加
	public static void writeByte(String recordStoreName, byte value, int recordId) {
		RecordStore store = null;
		try {
			store = RecordStore.openRecordStore(recordStoreName, true);
			if (store.getNumRecords() < 1) {
				for (int i = store.getNumRecords(); i < 0; i++) {
					store.addRecord(null, 0, 0);
				}
				store.addRecord((value+"").getBytes(), 0, (value+"").getBytes().length);
			} else {
				store.setRecord(1, (value+"").getBytes(), 0, (value+"").getBytes().length);
			}
		} catch (Exception e) {
			// 捕获异常但不处理
		} finally {
			closeStore(store);
		}
	}
}
