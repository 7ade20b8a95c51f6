/*
 * Runs a payment between two players as a state machine. Each run call handles one step and moves
 * state on by one. The steps are: payer comes to the front and arrives, the amount dialog, the
 * payer's message, the payee's arrival, the coin reward, then the payee's message.
 */
package unnamed;

public final class TradeSequence2 implements Task
{
	private byte state = 0;
	private Tycoon payer;
	private Tycoon payee;
	private int amount;
	private String msg1;
	private String msg2;
			
	public TradeSequence2(final int amount, Tycoon payer, Tycoon payee, String msg1, String msg2)
	{
		this.amount = amount;
		this.payer = payer;
		this.payee = payee;
		this.msg1 = msg1;
		this.msg2 = msg2;
	}

	public final void run()
	{
		switch (this.state)
		{
			case 0:
				// State is set before the push, so the next run call does the following step
				// instead of repeating this one.
				this.state = 1;
				this.payer.setDepthFront();
				engineModule.SceneManager.push(new WaitUntilArrived(this.payer, this));
				break;
				
			case 1:
				this.state = 2;
				engineModule.SceneManager.push(new DialogScreen(amount, this.payer, this));
				break;				
								
			case 2:
				this.state = 3;
				payer.showDialog(this, msg1);
				break;
				
			case 3:
				this.state = 4;
				this.payee.setDepthFront();
				engineModule.SceneManager.push(new WaitUntilArrived(this.payee, this));	
				break;
				
			case 4:
				this.state = 5;
				// The payer is sent back before the payee's coin scene so the payee is drawn in
				// front.
				this.payer.setDepthBack();
				engineModule.SceneManager.push(new CoinRewardScene(amount, this.payee, this));	
				break;
				
			case 5:
				this.state = 6;
				payee.showDialog(this, msg2);	
				break;
				
			// Final state: nothing more is pushed; while payee is still busy, payee is asked to choose
			// its next action.
			case 6:
				if(payee.index != 0)
				{
					payee.decideAction();
				}
				break;
		}
	}
}
