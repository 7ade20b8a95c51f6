package unnamed;

public final class TradeSequence2 implements Task
{
	private byte state = 0;
	private Tycoon p1;
	private Tycoon p2;
	private int amount;
	private String msg1;
	private String msg2;
			
	public TradeSequence2(final int amount, Tycoon p1, Tycoon p2, String msg1, String msg2)
	{
		this.amount = amount;
		this.p1 = p1;
		this.p2 = p2;
		this.msg1 = msg1;
		this.msg2 = msg2;
	}

	/**
	 * Each call advances one step and pushes a task that is given this sequence, so the next step
	 * runs only after that task or dialog finishes.
	 */
	public final void run()
	{
		switch (this.state)
		{
			// The state is set before pushing so a re-entry resumes at the next step instead of
			// repeating this one.
			case 0:
				this.state = 1;
				this.p1.setDepthFront();
				engineModule.SceneManager.push(new WaitUntilArrived(this.p1, this));
				break;
				
			case 1:
				this.state = 2;
				engineModule.SceneManager.push(new DialogScreen(amount, this.p1, this));
				break;				
								
			case 2:
				this.state = 3;
				p1.showDialog(this, msg1);
				break;
				
			case 3:
				this.state = 4;
				this.p2.setDepthFront();
				engineModule.SceneManager.push(new WaitUntilArrived(this.p2, this));	
				break;
				
			case 4:
				this.state = 5;
				this.p1.setDepthBack();
				engineModule.SceneManager.push(new CoinRewardScene(amount, this.p2, this));	
				break;
				
			case 5:
				this.state = 6;
				p2.showDialog(this, msg2);	
				break;
				
			// Final state: nothing more is pushed; while p2 is still busy, p2 is asked to choose
			// its next action.
			case 6:
				if(p2.index != 0)
				{
					p2.decideAction();
				}
				break;
		}
	}
}
