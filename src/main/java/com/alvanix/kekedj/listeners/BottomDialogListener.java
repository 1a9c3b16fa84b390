/*
 * Callbacks for the actions of a bottom list dialog; each receives its arguments as an untyped
 * Object array.
 */
package com.alvanix.kekedj.listeners;

public interface BottomDialogListener {

//和底部列表的收藏按钮关联

	public void  dialogIsCollect(Object[] object);

	public void  dialogCollect(Object[] object);

	public void  dialogShared(Object[] object);

	public void  dialogPlay(Object[] object);

	public void  dialogNextPaly(Object[] object);

	public void  dialogDownLoad(Object[] object);
}
