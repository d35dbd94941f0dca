package com.zalsatec.basemodel;

import java.io.Serializable;
import java.util.List;

/**
 * One usage record sent to trackstatistics/track/create: which business and sub-business, the
 * kind of item ("FILE" or "DIR") and the operations measured on it.
 */
public class TrackCreateModel implements Serializable {
    public String bizCode;
    public String subBiz;
    public String fileType;
    public List<OpDataDTO> opData;

    /**
     * One measured operation: its code, the kind of value ("TIME" in milliseconds) and the value.
     */
    public static class OpDataDTO implements Serializable {
        public String code;
        public String type;
        public String value;
    }
}
