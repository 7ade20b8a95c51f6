package unnamed;

/**
 * <p>说明: 玩家控制器</p>
 */
public interface PlayerController {
    /**
     * attach and detach take the tycoon that the controller is bound to; saveData and loadData
     * exchange the controller's state as bytes.
     */
    void attach(Tycoon tycoon);
    int getHp();
    int getMp();
    void refresh(Tycoon tycoon);
    void loadData(byte[] data);
    void detach(Tycoon tycoon);
    byte getDirection();
    byte getPhase();
    void setMode(byte mode);
    byte getMode();
    void setModule(ScreenModule module);
    byte[] saveData();
    byte getState();
    void start();
    void setEquipment(Action action);
    void stop();
    void reset();
    ScreenModule getModule();
    Action getEquipment();
}
