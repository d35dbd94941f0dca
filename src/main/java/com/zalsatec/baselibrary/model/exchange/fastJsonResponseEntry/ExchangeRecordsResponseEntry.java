/*
 * Holds one response's list of ExchangeRecord objects together with a total count.
 */
package com.zalsatec.baselibrary.model.exchange.fastJsonResponseEntry;

import com.zalsatec.baselibrary.model.exchange.ExchangeRecord;
import com.meituan.robust.ChangeQuickRedirect;

import java.io.Serializable;
import java.util.List;

public class ExchangeRecordsResponseEntry implements Serializable {

    public static ChangeQuickRedirect changeQuickRedirect;
    /**
     * Null until setList is called, so callers should check it before iterating.
     */
    private List<ExchangeRecord> list;
    /**
     * Kept apart from list, so nothing makes it equal list.size().
     */
    private int total;

    public List<ExchangeRecord> getList() {
        return this.list;
    }

    public int getTotal() {
        return this.total;
    }

    public void setList(List<ExchangeRecord> list) {
        this.list = list;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
