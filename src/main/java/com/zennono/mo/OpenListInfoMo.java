/*
 * Holds three lists that share the element type GpOpenInfoMo; each field is public and also
 * exposed through accessors, and each list stays null until set.
 */
package com.zennono.mo;

import java.util.List;

public class OpenListInfoMo {

    public List<GpOpenInfoMo> gpData;
    public List<GpOpenInfoMo> zqData;
    public List<GpOpenInfoMo> lqData;

    public List<GpOpenInfoMo> getGpData() {
        return gpData;
    }

    public void setGpData(List<GpOpenInfoMo> gpData) {
        this.gpData = gpData;
    }

    public List<GpOpenInfoMo> getZqData() {
        return zqData;
    }

    public void setZqData(List<GpOpenInfoMo> zqData) {
        this.zqData = zqData;
    }

    public List<GpOpenInfoMo> getLqData() {
        return lqData;
    }

    public void setLqData(List<GpOpenInfoMo> lqData) {
        this.lqData = lqData;
    }
}
