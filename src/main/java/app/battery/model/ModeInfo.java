/*
 * Serializable description of one selectable mode: a numeric id, an image resource id, a name, a
 * description and the ModeContentInfo settings it carries. The four-argument constructor fills
 * everything but the content, which stays null until setContent. After construction only the name
 * and content can change.
 */
package app.battery.model;

import java.io.Serializable;

public final class ModeInfo implements Serializable {

    private int id;
    private int imageResId;
    private String modeName;
    private String modeDescription;
    private ModeContentInfo content;

    /**
     * Leaves both ids 0 and every reference null.
     */
    public ModeInfo() {
    }

    public ModeInfo(int id,int imageId,String modeName,String modeDesc) {
        this.id = id;
        this.imageResId = imageId;
        this.modeName = modeName;
        this.modeDescription = modeDesc;
    }

    public final ModeContentInfo getContent() {
        return this.content;
    }

    public final int getId() {
        return this.id;
    }

    public final int getImageResId() {
        return this.imageResId;
    }

    public final String getModeDescription() {
        return this.modeDescription;
    }

    public final String getModeName() {
        return this.modeName;
    }

    public final void setContent(ModeContentInfo modeContentInfo) {
        this.content = modeContentInfo;
    }


    public final void setModeName(String str) {
        this.modeName = str;
    }

    public final String toString() {
        // isChecked is printed as a fixed false; no field backs it.
        return "ModeInfo [id=" + this.id + ", imageResId=" + this.imageResId + ", modeName=" + this.modeName + ", modeDescription=" + this.modeDescription + ", isChecked=false, content=" + this.content + "]";
    }
}
