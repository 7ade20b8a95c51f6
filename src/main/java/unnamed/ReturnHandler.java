package unnamed;

/**
 * Ends the turn start of a driver once the loan repayment banner has gone.
 */
public final class ReturnHandler implements Task {
    private Lifecycle owner;

    public ReturnHandler(Lifecycle owner) {
        this.owner = owner;
    }

    public final void run() {
        this.owner.end();
    }
}
