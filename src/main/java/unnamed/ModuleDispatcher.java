package unnamed;

import javax.microedition.lcdui.Image;

public final class ModuleDispatcher
{
	/**
	 * Each code from 1 to 12 pushes exactly one scene; any other code pushes nothing.
	 */
	public static void openModule(final int n, final Tycoon player2, final GameWorld state, final Image image, final Image image2)
	{
		switch (n)
		{
			case 1:
			{
				engineModule.SceneManager.push(new BombLossDialog(player2, image, image2, state));
				return;
			}
			case 2:
			{
				engineModule.SceneManager.push(new CoinPickupPopup(player2, image, image2, state));
				return;
			}
			case 3:
			{
				engineModule.SceneManager.push(new WalletLossPanel(player2, image, image2, state));
				return;
			}
			case 4:
			{
				engineModule.SceneManager.push(new PayoutDialog(player2.index, image, image2, state));
				return;
			}
			case 5:
			{
				engineModule.SceneManager.push(new CompensateDialog(player2.index, image, image2, state));
				return;
			}
			case 6:
			{
				engineModule.SceneManager.push(new LandTaxDialog(player2, image, image2, state));
				return;
			}
			case 7:
			{
				engineModule.SceneManager.push(new PropertyTaxDialog(player2, image, image2, state));
				return;
			}
			case 8:
			{
				engineModule.SceneManager.push(new AmnestyDialog(image, image2, state));
				return;
			}
			case 9:
			{
				engineModule.SceneManager.push(new JailPanel(player2, image, image2, state));
				return;
			}
			case 10:
			{
				engineModule.SceneManager.push(new ReleaseScene(player2, image, image2, state));
				return;
			}
			case 11:
			{
				engineModule.SceneManager.push(new LossPanel(player2, image, image2, state));
				return;
			}
			case 12:
			{
				engineModule.SceneManager.push(new LuckDialog(player2, image, image2, state));
				break;
			}
			default:
				break;
		}
	}
}
