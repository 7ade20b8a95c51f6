package unnamed;

import java.util.Vector;

/**
 * Moves a carried Tycoon toward a fixed point. On arrival it hands the Tycoon to another slot,
 * applies an Action, enters a ScreenModule, or ends the turn.
 */
public final class Carrier extends MapObject implements Animatable, PlayerController
{
    private int posX;
    private int posY;
    private Vector active;
    private ScreenModule station;
    private GameWorld world;
    private byte[] route;
    private Tycoon carried;
    private byte kind;
    private byte level;
    private byte speed;
    private Action modifier;
    
    public Carrier(MapCell mapCell, int posX, int posY, GameWorld world, Vector active, District district, byte kind, byte level)
    {
        super(mapCell, posX, posY);
        this.world = world;
        this.active = active;
        // The stored point is offset from the map position (x + 56, y + 53). getHp/getMp return
        // this offset point, and other carriers aim at it.
        this.posX = posX + 56;
        this.posY = posY + 53;
        this.kind = kind;
        this.level = level;
    }
    
    public final void update()
    {
        final Carrier carrier = this;
        // The arrival logic runs only while something is carried and moveToward reports true for
        // this point.
        if (this.carried != null && carrier.carried.moveToward(this.posX, this.posY))
        {
            if (this.station != null)
            {
                this.world.messenger.setArea(this.station.getCode());
                this.carried.bodyHeight = this.station.getCode();
                this.carried.title = this.world.messenger.getAreaName();
            }
            // An immediate modifier wins over every other branch, including pending waitTicks. A
            // non-immediate one waits until after the station check.
            if (this.modifier != null && this.modifier.isBlocking())
            {
                this.modifier.trigger(this.carried, this.world, this);
                return;
            }
            Tycoon current;
            // While waitTicks is positive, the Tycoon is passed to the controller at
            // slots[carried.speed]. Each hop uses up one tick.
            if ((current = this.carried).waitTicks > 0)
            {
                final PlayerController target = (PlayerController)this.world.slots.elementAt(this.carried.speed);
                this.carried.facing = GameUtils.getDirection(this.posX, this.posY, target.getHp(), target.getMp());
                final Tycoon leaving = current;
                final Carrier carrier2 = carrier;
                final Tycoon counter;
                final int remaining = (counter = current).waitTicks - 1;
                counter.waitTicks = remaining;
                carrier2.detach(leaving);
                final Tycoon carried = current;
                ((PlayerController)carrier.world.slots.elementAt(carried.speed)).attach(carried);
                // Dropping the Tycoon and leaving updatables stops advance from handling the same
                // arrival twice.
                this.carried = null;
                this.world.updatables.removeElement(this);
                return;
            }
            // With no station, arrival ends the turn instead of entering a module.
            if (carrier.station == null)
            {
                System.out.println(new StringBuffer("ff  ").append(this.kind).append("  ").append(this.level).toString());
                this.world.advanceTurn();
                this.world.menu.finish();
                this.world.updatables.removeElement(this);
                return;
            }
            if (this.modifier != null && !this.modifier.isBlocking())
            {
                this.modifier.trigger(this.carried, this.world, this);
                return;
            }
            // start must run before reset. It copies the Tycoon fields into GameUtils and
            // refreshes the view before the station is entered.
            carrier.start();
            carrier.reset();
        }
    }
    
    public final void attach(final Tycoon refreshType)
    {
        // Registers for updates before refresh so the new Tycoon is moved on the next tick.
        this.world.updatables.addElement(this);
        this.refresh(refreshType);
    }
    
    public final void refresh(final Tycoon carried)
    {
        this.carried = carried;
        this.active.addElement(carried);
        carried.gridX = this.kind;
        carried.gridY = this.level;
        carried.dirY = this.speed;
        final Tycoon tycoon = carried;
        final Carrier carrier = this;
        // pick a random route entry that differs from the previous one
        do {
            tycoon.timer = GameUtils.randomInRange(0, carrier.route.length - 1);
        } while (carrier.route[tycoon.timer] == tycoon.dirX);
        // The chosen entry becomes speed, which advance and detach use as the index into
        // world.slots.
        carried.speed = carrier.route[tycoon.timer];
    }
    
    @Override
    public final int getHp()
    {
        return this.posX;
    }
    
    @Override
    public final int getMp()
    {
        return this.posY;
    }
    
    public final void detach(final Tycoon tycoon)
    {
        this.active.removeElement(tycoon);
        // dirX records this carrier's speed, and refresh uses it to avoid choosing that entry
        // again.
        tycoon.dirX = this.speed;
        final PlayerController target = (PlayerController)this.world.slots.elementAt(tycoon.speed);
        tycoon.facing = GameUtils.getDirection(this.posX, this.posY, target.getHp(), target.getMp());
    }
    
    @Override
    public final void loadData(final byte[] route)
    {
        this.route = route;
    }
    
    @Override
    public final byte getState()
    {
        return this.kind;
    }
    
    @Override
    public final byte getMode()
    {
        return this.level;
    }
    
    @Override
    public final void setMode(final byte speed)
    {
        this.speed = speed;
    }
    
    @Override
    public final byte getDirection()
    {
        return this.speed;
    }
    
    /**
     * The module is notified through onEvent as soon as it is attached.
     */
    public final void setModule(final ScreenModule screenModule)
    {
        this.station = screenModule;
        screenModule.onEvent(this);
    }
    
    @Override
    public final byte[] saveData()
    {
        return this.route;
    }
    
    @Override
    public final byte getPhase()
    {
        // Always 0 for this type.
        return 0;
    }
    
    public final void reset()
    {
        this.station.enter(this.carried, this.world);
    }
    
    public final void start()
    {
        this.world.updatables.removeElement(this);
        this.world.menu.finish();
        // These GameUtils fields are static, so this overwrites shared state for everything
        // reading them.
        GameUtils.gold = this.carried.x;
        GameUtils.day = this.carried.y;
        GameUtils.lastSave = this.carried.gridX;
        GameUtils.loadFlag = this.carried.gridY;
        this.world.refreshView();
    }
    
    public final void setEquipment(final Action modifier)
    {
        this.modifier = modifier;
        this.active.addElement(modifier);
    }
    
    /**
     * Removes the Action from the active list as well, mirroring setEquipment.
     */
    public final void stop()
    {
        this.active.removeElement(this.modifier);
        this.modifier = null;
    }
    
    public final ScreenModule getModule()
    {
        return this.station;
    }
    
    public final Action getEquipment()
    {
        return this.modifier;
    }
}
