package unnamed;

/**
 * <p>说明: 玩家控制器</p>
 */
public interface PlayerController {
    /**
     * attach and detach take the tycoon that the controller is bound to; setRoute and getRoute
     * hold the indexes of the slots linked to this one.
     */
    void attach(Tycoon tycoon);
    int getStopX();
    int getStopY();
    void refresh(Tycoon tycoon);
    void setRoute(byte[] route);
    void detach(Tycoon tycoon);
    byte getIndex();
    byte getOrientation();
    void setIndex(byte index);
    byte getGridY();
    void setModule(ScreenModule module);
    byte[] getRoute();
    byte getGridX();
    void start();
    void setEquipment(Action action);
    void clearEquipment();
    void enterModule();
    ScreenModule getModule();
    Action getEquipment();
}
