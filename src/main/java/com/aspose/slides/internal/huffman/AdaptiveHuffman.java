/*
 * Builds an adaptive Huffman tree over a fixed alphabet, writes each symbol's path code to a
 * BitWriter, then bumps that symbol's count. All nodes live in one array. Slot 1 is the root,
 * internal nodes start with children at 2i and 2i+1, and leaves fill the upper half. leaf_index
 * maps each symbol to its current slot. Weights stay non-increasing by slot, so updateModel and
 * swapNodes must keep both parent links and leaf_index in step.
 */
package com.aspose.slides.internal.huffman;

import com.aspose.slides.internal.common.BitWriter;

public class AdaptiveHuffman
{
	/**
	 * Slot of the root; the upward walks in updateModel, getCodeLength and encode stop here.
	 */
	private static int rootIndex = 1;

	private final int extra_bits;
	private final int symbol_count;
	private final BitWriter bs;
	private final Node[] nodes;
	private final short[] leaf_index;

	public static class Node 
	{
		public short parent;
		public short left_child; 
		public short right_child;
		public int weight;
		public short symbol;

		private Node() {}
	}

	public AdaptiveHuffman(BitWriter bs, int symbol_count) 
	{
	    this.bs = bs;
	    this.symbol_count = symbol_count;
	    bitLength((symbol_count - 1));
	
	    // bitLength never returns 0, so extra_bits is nonzero only for alphabets strictly between
	    // 256 and 512; e.g. 300 symbols gives bitLength(43) = 6.
	    if ((symbol_count > 256) && (symbol_count < 512)) {
	        this.extra_bits = bitLength(symbol_count - 257);
        } else {
	    	this.extra_bits = 0;
	    }
	
	    leaf_index = new short[symbol_count];
	    nodes = new Node[2 * symbol_count];
	
	    for (int index = 0; index < (2 * symbol_count); ++index) {
	    	nodes[index] = new Node();
	    }
		
	    // Slot 0 keeps weight 0 and no parent; every other slot starts at weight 1 under slot
	    // index/2.
	    for (int index = 2; index < nodes.length; ++index) {
	        nodes[index].parent = (short)(index / 2);
	        nodes[index].weight = 1;
	    }
	
	    for (int index = 1; index < symbol_count; ++index) {
	        nodes[index].left_child = (short)(2 * index);
	        nodes[index].right_child = (short)(2 * index + 1);
	    }
	
	    // Leaves occupy the upper half of the node array
	    for (int index = 0; index < symbol_count; ++index) {
	        nodes[index].symbol = -1;
	        nodes[symbol_count + index].symbol = (short) index;
	        nodes[index + symbol_count].left_child = -1;
	        nodes[index + symbol_count].right_child = -1;
	        leaf_index[index] = (short)(symbol_count + index);
	    }
	
	    // Internal weights become the sums of their leaves, so the root starts at symbol_count.
	    computeWeight(rootIndex);
	    
	    // Seeds the counts before any coding: in the 257 to 511 range a few chosen symbols are
	    // bumped, otherwise every symbol is bumped twice.
	    if (this.extra_bits != 0) {
	    	updateModel(leaf_index[256]);
	    	updateModel(leaf_index[257]);
	        for (int index = 0; index < 12; ++index) {
	            updateModel(leaf_index[symbol_count - 3]);
	        }
	        for (int index = 0; index < 6; ++index) {
	            updateModel(leaf_index[symbol_count - 2]);
	        }
	    } else {
	        for (int index = 0; index < 2; ++index) {
	            for (int i = 0; i < symbol_count; ++i) {
	                updateModel(leaf_index[i]);
	            }
	        }
	    }
	
	}

	/**
	 * Swaps the Node objects but keeps each slot's parent value, so the parents' child indices
	 * stay valid; the moved nodes' children, or leaf_index for leaves, are then pointed at the new
	 * slots.
	 */
	private void swapNodes(int index1, int index2) 
	{
	    short parent1 = nodes[index1].parent;
	    short parent2 = nodes[index2].parent;

	    Node t = nodes[index1];
	    nodes[index1] = nodes[index2];
	    nodes[index2] = t;
	
	    nodes[index1].parent = parent1;
	    nodes[index2].parent = parent2;
	
	    if (nodes[index1].symbol < 0) {
	        nodes[nodes[index1].left_child].parent = (short) index1;
	        nodes[nodes[index1].right_child].parent = (short) index1;
	    } else {
	        leaf_index[nodes[index1].symbol] = (short) index1;
	    }
	
	    if (nodes[index2].symbol < 0) {
	        nodes[nodes[index2].left_child].parent = (short) index2;
	        nodes[nodes[index2].right_child].parent = (short) index2;
	    } else {
	        leaf_index[nodes[index2].symbol] = (short) index2;
	    }
	}

	/**
	 * Returns the 1-based position of the highest set bit, with 1 for 0: bitLength(43) = 6, and
	 * any negative value gives 32.
	 */
	public static int bitLength(final int value) 
	{
	    int bit_index = 32;
	
	    while ((bit_index > 1) && (((1 << (bit_index - 1)) & value) == 0)) {
	        --bit_index;
	    }
	
	    return bit_index;
	}

	private int computeWeight(int node_index) 
	{
		if (nodes[node_index].symbol < 0) {  
            nodes[node_index].weight = computeWeight(nodes[node_index].left_child) + computeWeight(nodes[node_index].right_child);
		}
		
		return nodes[node_index].weight;
	}

	/**
	 * Takes a node slot, not a symbol. Before a node is incremented, it is swapped with the lowest
	 * slot of its equal-weight run, unless that slot is the root, so the descending order survives
	 * the increment.
	 */
	private void updateModel(int symbol)
	{
	    int current_index = symbol;
	
	    while (current_index != rootIndex) {
	        int current_weight = nodes[current_index].weight;
	        if (nodes[current_index - 1].weight == current_weight) {
	            int back = current_index - 2;
	            while (nodes[back].weight == current_weight) {
	                --back;
	            }
	            
	            int swap_index = back + 1;
	            
	            if (swap_index > rootIndex) {
	                swapNodes(current_index, swap_index);
	                current_index = swap_index;
	            }
	        }
	        
	        nodes[current_index].weight = current_weight + 1;
	        current_index = nodes[current_index].parent;
	    }
	    
	    nodes[current_index].weight = nodes[current_index].weight + 1;
	}

	/**
	 * A depth of 3 returns 3 << 16 = 196608.
	 */
	public final int getCodeLength(int symbol) 
	{
		int code_length = 0;
		int current_node = leaf_index[symbol];
	
		do {
			++code_length;
			current_node = nodes[current_node].parent;
		} while (current_node != rootIndex);

		return code_length << 16;
	}

	public final void encode(int symbol) 
	{
		final boolean[] bits = new boolean[50];
	
		int bit_counter = 0;
		
		int current_node = leaf_index[symbol];
	
		// Collect the path from leaf to root, then emit it from the root down
		while (true) {
			int parent_node = nodes[current_node].parent;
			bits[bit_counter++] = (nodes[parent_node].right_child == current_node);
			if (parent_node == rootIndex) {
				break;
			} else {
				current_node = parent_node;
			}
		}
	
		do {
			bs.writeBit(bits[--bit_counter]);
		} while (bit_counter > 0);
	
		// The update comes after the bits are written, so the emitted code is the one from before
		// this symbol was counted.
		updateModel(leaf_index[symbol]);
	}
}
