/*
 * Has the same list shape as HistoryInstructions, but each row is an InstructionRecordBean from
 * the instruction library.
 */
package com.ww.appcore.bean;

import com.ww.instructlibrary.bean.InstructionRecordBean;

import java.util.List;

/**
 * Instructions sent to devices, in the record form of the instruction library.
 */
public class HistoryInstructionsV2 {

	private List<InstructionRecordBean> data;

	public List<InstructionRecordBean> getData() {
		return data;
	}
}
