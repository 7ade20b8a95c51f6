package unnamed;

import java.util.Vector;

/**
 * Moves a carried Tycoon toward a fixed point. On arrival it hands the Tycoon to another slot,
 * applies an Action, enters a ScreenModule, or ends the turn.
 */
public final class Carrier extends MapObject implements Animatable, PlayerController
{
    private int stopX;
    private int stopY;
    private Vector active;
    private ScreenModule module;
    private GameWorld world;
    private byte[] route;
    private Tycoon carried;
    private byte gridX;
    private byte gridY;
    private byte index;
    private Action equipment;
    
    public Carrier(MapCell mapCell, int posX, int posY, GameWorld world, Vector active, District district, byte gridX, byte gridY)
    {
        super(mapCell, posX, posY);
        this.world = world;
        this.active = active;
        // The stored point is offset from the map position (x + 56, y + 53). getStopX/getStopY return
        // this offset point, and other carriers aim at it.
        this.stopX = posX + 56;
        this.stopY = posY + 53;
        this.gridX = gridX;
        this.gridY = gridY;
    }
    
    public final void update()
    {
        // The arrival logic runs only while something is carried and moveToward reports true for
        // this point.
        if (this.carried != null && this.carried.moveToward(this.stopX, this.stopY))
        {
            if (this.module != null)
            {
                this.world.names.setArea(this.module.getCode());
                this.carried.areaCode = this.module.getCode();
                this.carried.areaName = this.world.names.getAreaName();
            }
            // An immediate equipment wins over every other branch, including pending stepsLeft. A
            // non-immediate one waits until after the module check.
            if (this.equipment != null && this.equipment.isBlocking())
            {
                this.equipment.trigger(this.carried, this.world, this);
                return;
            }
            // While stepsLeft is positive, the Tycoon is passed to the controller at
            // slots[carried.nextSlot]. Each hop uses up one tick.
            final Tycoon current = this.carried;
            if (current.stepsLeft > 0)
            {
                final PlayerController target = (PlayerController)this.world.slots.elementAt(current.nextSlot);
                current.facing = GameUtils.getDirection(this.stopX, this.stopY, target.getStopX(), target.getStopY());
                current.stepsLeft--;
                this.detach(current);
                ((PlayerController)this.world.slots.elementAt(current.nextSlot)).attach(current);
                // Dropping the Tycoon and leaving updatables stops advance from handling the same
                // arrival twice.
                this.carried = null;
                this.world.updatables.removeElement(this);
                return;
            }
            // With no module, arrival ends the turn instead of entering a module.
            if (this.module == null)
            {
                System.out.println(new StringBuffer("ff  ").append(this.gridX).append("  ").append(this.gridY).toString());
                this.world.advanceTurn();
                this.world.diceRoll.finish();
                this.world.updatables.removeElement(this);
                return;
            }
            if (this.equipment != null && !this.equipment.isBlocking())
            {
                this.equipment.trigger(this.carried, this.world, this);
                return;
            }
            // start must run before enterModule. It copies the Tycoon fields into GameUtils and
            // refreshes the view before the module is entered.
            this.start();
            this.enterModule();
        }
    }
    
    public final void attach(final Tycoon tycoon)
    {
        // Registers for updates before refresh so the new Tycoon is moved on the next tick.
        this.world.updatables.addElement(this);
        this.refresh(tycoon);
    }
    
    public final void refresh(final Tycoon carried)
    {
        this.carried = carried;
        this.active.addElement(carried);
        carried.gridX = this.gridX;
        carried.gridY = this.gridY;
        carried.slot = this.index;
        // pick a random route entry that differs from the previous one
        do {
            carried.routeChoice = GameUtils.randomInRange(0, this.route.length - 1);
        } while (this.route[carried.routeChoice] == carried.previousSlot);
        // The chosen entry becomes nextSlot, which advance and detach use as the index into
        // world.slots.
        carried.nextSlot = this.route[carried.routeChoice];
    }
    
    @Override
    public final int getStopX()
    {
        return this.stopX;
    }
    
    @Override
    public final int getStopY()
    {
        return this.stopY;
    }
    
    public final void detach(final Tycoon tycoon)
    {
        this.active.removeElement(tycoon);
        // previousSlot records this carrier's index, and refresh uses it to avoid choosing that entry
        // again.
        tycoon.previousSlot = this.index;
        final PlayerController target = (PlayerController)this.world.slots.elementAt(tycoon.nextSlot);
        tycoon.facing = GameUtils.getDirection(this.stopX, this.stopY, target.getStopX(), target.getStopY());
    }
    
    @Override
    public final void setRoute(final byte[] route)
    {
        this.route = route;
    }
    
    @Override
    public final byte getGridX()
    {
        return this.gridX;
    }
    
    @Override
    public final byte getGridY()
    {
        return this.gridY;
    }
    
    @Override
    public final void setIndex(final byte index)
    {
        this.index = index;
    }
    
    @Override
    public final byte getIndex()
    {
        return this.index;
    }
    
    /**
     * The module is notified through setSlot as soon as it is attached.
     */
    public final void setModule(final ScreenModule screenModule)
    {
        this.module = screenModule;
        screenModule.setSlot(this);
    }
    
    @Override
    public final byte[] getRoute()
    {
        return this.route;
    }
    
    @Override
    public final byte getOrientation()
    {
        // Always 0 for this type.
        return 0;
    }
    
    public final void enterModule()
    {
        this.module.enter(this.carried, this.world);
    }
    
    public final void start()
    {
        this.world.updatables.removeElement(this);
        this.world.diceRoll.finish();
        // These GameUtils fields are static, so this overwrites shared state for everything
        // reading them.
        GameUtils.focusX = this.carried.x;
        GameUtils.focusY = this.carried.y;
        GameUtils.focusGridX = this.carried.gridX;
        GameUtils.focusGridY = this.carried.gridY;
        this.world.refreshView();
    }
    
    public final void setEquipment(final Action equipment)
    {
        this.equipment = equipment;
        this.active.addElement(equipment);
    }
    
    /**
     * Removes the Action from the active list as well, mirroring setEquipment.
     */
    public final void clearEquipment()
    {
        this.active.removeElement(this.equipment);
        this.equipment = null;
    }
    
    public final ScreenModule getModule()
    {
        return this.module;
    }
    
    public final Action getEquipment()
    {
        return this.equipment;
    }
}
