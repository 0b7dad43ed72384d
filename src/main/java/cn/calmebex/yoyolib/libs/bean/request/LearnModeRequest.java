package cn.calmebex.yoyolib.libs.bean.request;

/**
 * Study-mode save: whether the study data is written to the engine's store.
 */
public class LearnModeRequest {
    private boolean save = true;

    public boolean isSave() {
        return save;
    }

    public void setSave(boolean save) {
        this.save = save;
    }
}
