/*
 * A record-slot screen that saves the world into the selected slot and labels the slot with the
 * current month/day and hour:minute. Back rebuilds the SystemMenu from the world, mode and item
 * this screen was given. The slot arrays are updated before the save call, so the labels stay set
 * even when saving throws.
 */
package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class SaveRecordAction extends RecordMenuPanel
{
	private GameWorld world;

	private Toast item;

	private byte mode;

	public SaveRecordAction(final GameWorld world, final byte mode, final Toast item)
	{
		this.world = world;
		this.mode = mode;
		this.item = item;
	}

	public final void onConfirm()
	{
		this.tabIndex = 0;
		final Calendar calendar = Calendar.getInstance();
		calendar.setTime(new Date(System.currentTimeMillis()));
		final int[] fields = new int[4];
		final String[] texts = new String[4];
		// Calendar months count from 0, hence the +1.
		fields[0] = calendar.get(Calendar.MONTH) + 1;
		fields[1] = calendar.get(Calendar.DAY_OF_MONTH);
		fields[2] = calendar.get(Calendar.HOUR_OF_DAY);
		fields[3] = calendar.get(Calendar.MINUTE);
		for (int i = 0; i < fields.length; ++i)
		{
			// Values are padded to two digits; 9:05 on 7 March gives 03/07 and 09:05.
			if (fields[i] < 10)
			{
				texts[i] = "0" + fields[i];
			}
			else
			{
				texts[i] = String.valueOf(fields[i]);
			}
		}
		final String date = texts[0] + "/" + texts[1];
		final String time = texts[2] + ":" + texts[3];
		this.slotUsed[this.selectedSlot] = true;
		this.slotTitles[this.selectedSlot] = date;
		this.slotSubtitles[this.selectedSlot] = time;
		try
		{
			GameUtils.saveGame(this.selectedSlot, this.world, date, time);
			engineModule.SceneManager.push(new SlideBanner("保存完毕！", 110));
		}
		catch (Exception ex)
		{
			// A failed save only prints the error, and no banner is shown.
			System.out.println("记录错误  " + ex.toString());
		}
	}

	public final void onBack()
	{
		this.tabCount = 0;
		engineModule.SceneManager.push(null);
		engineModule.SceneManager.push(new SystemMenu(this.world, this.mode, this.item));
	}
}
