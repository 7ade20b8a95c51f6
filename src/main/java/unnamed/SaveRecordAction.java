package unnamed;

import java.util.Calendar;
import java.util.Date;

public final class SaveRecordAction extends RecordMenuPanel
{
	private GameWorld state;

	private Toast item;

	private byte mode;

	public SaveRecordAction(final GameWorld state, final byte mode, final Toast item)
	{
		this.state = state;
		this.mode = mode;
		this.item = item;
	}

	public final void onConfirm()
	{
		this.tabIndex = 0;
		final Calendar instance;
		(instance = Calendar.getInstance()).setTime(new Date(System.currentTimeMillis()));
		final int[] array = new int[4];
		final String[] array2 = new String[4];
		array[0] = instance.get(2) + 1;
		array[1] = instance.get(5);
		array[2] = instance.get(11);
		array[3] = instance.get(12);
		// Each value below 10 gets a leading zero, so 3 March at 9:05 becomes "03/03" and "09:05".
		for (int i = 0; i < array.length; ++i)
		{
			if (array[i] < 10)
			{
				array2[i] = "0" + array[i];
			}
			else
			{
				array2[i] = String.valueOf(array[i]);
			}
		}
		final String string = String.valueOf(array2[0]) + "/" + array2[1];
		final String string2 = String.valueOf(array2[2]) + ":" + array2[3];
		// The slot arrays are updated before the save is attempted, so a failed save still leaves
		// the slot shown as used.
		this.slotUsed[this.selectedSlot] = true;
		this.slotTitles[this.selectedSlot] = string;
		this.slotSubtitles[this.selectedSlot] = string2;
		try
		{
			GameUtils.saveGame(this.selectedSlot, this.state, string, string2);
			engineModule.SceneManager.push(new SlideBanner("保存完毕！", 110));
		}
		catch (Exception ex)
		{
			System.out.println("记录错误  " + ex.toString());
		}
	}

	public final void onBack()
	{
		this.tabCount = 0;
		// Pushing null comes before the start screen, which is pushed next with the same map, mode
		// and session.
		engineModule.SceneManager.push(null);
		engineModule.SceneManager.push(new SystemMenu(this.state, this.mode, this.item));
	}
}
