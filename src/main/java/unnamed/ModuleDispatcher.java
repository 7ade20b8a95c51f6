/*
 * Maps a code from 1 to 12 to one dialog or panel and pushes it on the scene manager; any other
 * code does nothing. Most screens receive the player object. Codes 4 and 5 pass only the player's
 * index, and code 8 passes no player at all. The side image, the right image and the world are
 * passed through to each screen as given.
 */
package unnamed;

import javax.microedition.lcdui.Image;

public final class ModuleDispatcher
{
	public static void openModule(final int code, final Tycoon player, final GameWorld world, final Image sideImage, final Image rightImage)
	{
		// Every case pushes one scene and leaves the method, so one call opens at most one screen.
		switch (code)
		{
			case 1:
			{
				engineModule.SceneManager.push(new BombLossDialog(player, sideImage, rightImage, world));
				return;
			}
			case 2:
			{
				engineModule.SceneManager.push(new CoinPickupPopup(player, sideImage, rightImage, world));
				return;
			}
			case 3:
			{
				engineModule.SceneManager.push(new WalletLossPanel(player, sideImage, rightImage, world));
				return;
			}
			case 4:
			{
				engineModule.SceneManager.push(new PayoutDialog(player.index, sideImage, rightImage, world));
				return;
			}
			case 5:
			{
				engineModule.SceneManager.push(new CompensateDialog(player.index, sideImage, rightImage, world));
				return;
			}
			case 6:
			{
				engineModule.SceneManager.push(new LandTaxDialog(player, sideImage, rightImage, world));
				return;
			}
			case 7:
			{
				engineModule.SceneManager.push(new PropertyTaxDialog(player, sideImage, rightImage, world));
				return;
			}
			case 8:
			{
				engineModule.SceneManager.push(new AmnestyDialog(sideImage, rightImage, world));
				return;
			}
			case 9:
			{
				engineModule.SceneManager.push(new JailPanel(player, sideImage, rightImage, world));
				return;
			}
			case 10:
			{
				engineModule.SceneManager.push(new ReleaseScene(player, sideImage, rightImage, world));
				return;
			}
			case 11:
			{
				engineModule.SceneManager.push(new LossPanel(player, sideImage, rightImage, world));
				return;
			}
			case 12:
			{
				engineModule.SceneManager.push(new LuckDialog(player, sideImage, rightImage, world));
				break;
			}
			default:
				break;
		}
	}
}
