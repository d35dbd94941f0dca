/*
 * Holds an exchange being set up, with only getters and setters and no logic: it does not choose
 * among the rule lists itself, every list stays null until its setter is called, and each setter
 * keeps the caller's list instance, so later changes to that list show through.
 */
package com.zalsatec.baselibrary.model.exchange;

import com.zalsatec.baselibrary.model.FileEntity;

import java.util.List;
import java.io.Serializable;

/**
 * An exchange being set up: the rules the user may pick from by kind (currentType 0 manual,
 * 1 timed, 2 cancelling a timed one) and the files chosen for it.
 */
public class Exchange implements Serializable {
    /**
     * Any value outside 0 to 2 is stored as given, unchecked.
     */
    private int currentType;
    private List<ExchangeRule> exchangeManuals;
    private List<ExchangeRule> exchangeTimers;
    private List<ExchangeRule> exchangeTimerCancels;
    /**
     * Java serialization writes these entities and the rules too, so FileEntity and ExchangeRule
     * must be Serializable or writing throws NotSerializableException.
     */
    private List<FileEntity> fileEntities;

    public int getCurrentType() {
        return this.currentType;
    }

    public void setCurrentType(int currentType) {
        this.currentType = currentType;
    }

    public List<ExchangeRule> getExchangeManuals() {
        return this.exchangeManuals;
    }

    public void setExchangeManuals(List<ExchangeRule> exchangeManuals) {
        this.exchangeManuals = exchangeManuals;
    }

    public List<ExchangeRule> getExchangeTimers() {
        return this.exchangeTimers;
    }

    public void setExchangeTimers(List<ExchangeRule> exchangeTimers) {
        this.exchangeTimers = exchangeTimers;
    }

    public List<ExchangeRule> getExchangeTimerCancels() {
        return this.exchangeTimerCancels;
    }

    public void setExchangeTimerCancels(List<ExchangeRule> exchangeTimerCancels) {
        this.exchangeTimerCancels = exchangeTimerCancels;
    }

    public List<FileEntity> getFileEntities() {
        return this.fileEntities;
    }

    public void setFileEntities(List<FileEntity> fileEntities) {
        this.fileEntities = fileEntities;
    }
}
