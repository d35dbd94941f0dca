package com.aspose.slides.internal.opentype;

/**
 Decodes symbols from a bit source by walking a decision tree.
 */
public class TreeDecoder {
	private StateTable stateTable;
	private BitReader bitSource;

	public TreeDecoder(BitReader source, int symCount) {
		this.stateTable = new StateTable(symCount);
		this.bitSource = source;
	}

	/** Read next symbol from bit source */
	public final short nextSymbol() {
		// The walk starts at state 1 and follows one branch per bit until it reaches a state whose
		// symbol is non-negative.
		short id = 1;
		short symbol;
		do {
			if (this.bitSource.readBit()) {
				id = this.stateTable.states[id].ifTrue;
			} else {
				id = this.stateTable.states[id].ifFalse;
			}

			symbol = this.stateTable.states[id].symbol;
		} while (symbol < 0);

		// advance is called once per decoded symbol, with the state at which decoding ended.
		stateTable.advance(id);
		return symbol;
	}
}
