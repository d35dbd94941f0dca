/*
 * Serializable data holder for one drawing layer: its color, its name, and its open, frozen and
 * locked flags, each exposed through a plain getter and setter. Fields that are never set stay 0,
 * false or null.
 */
package com.rensabex;

import java.io.Serializable;

public class LayerModel implements Serializable {
	/**
	 * A fixed serialVersionUID keeps previously serialized layers readable as long as the fields
	 * stay compatible.
	 */
	private static final long serialVersionUID = 1L;
	private int color;
	private boolean bOpen;
	private boolean bFrozen;
	private boolean bLock;
	private String sName;

	public int getColor() {
		return color;
	}

	public String getsName() {
		return sName;
	}

	public boolean isbFrozen() {
		return bFrozen;
	}

	public boolean isbLock() {
		return bLock;
	}

	public boolean isbOpen() {
		return bOpen;
	}

	public void setColor(int color) {
		this.color = color;
	}

	public void setbFrozen(boolean bFrozen) {
		this.bFrozen = bFrozen;
	}

	public void setbLock(boolean bLock) {
		this.bLock = bLock;
	}

	public void setbOpen(boolean bOpen) {
		this.bOpen = bOpen;
	}

	public void setsName(String sName) {
		this.sName = sName;
	}

}
