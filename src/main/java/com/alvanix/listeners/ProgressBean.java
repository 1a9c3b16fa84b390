/*
 * Serializable holder of a read count, a total length and a done flag, where pairs of setters with
 * different names write the same fields.
 */
package com.alvanix.listeners;

import java.io.Serializable;

public class ProgressBean implements Serializable {

	//当前读取字节数
	private long progress;

	//总字节数
	private long contentlength;
	
	private boolean done;

	/**
	 * Writes the same field as setProgress, so either name can be used.
	 */
	public void setBytesRead(long bytesRead) {
		this.progress = bytesRead;
	}

	/**
	 * Writes the same field as setContentlength.
	 */
	public void setContentLength(long contentLength) {
		this.contentlength = contentLength;
	}

	public void setDone(boolean done) {
		this.done = done;
	}

	public long getBytesRead() {
		return progress;
	}

	public void setProgress(long progress) {
		this.progress = progress;
	}

	public long getContentlength() {
		return contentlength;
	}

	public void setContentlength(long contentlength) {
		this.contentlength = contentlength;
	}

	public boolean isDone() {
		return done;
	}

	@Override
	public String toString() {
		return "ProgressBean [progress=" + progress + ", contentlength=" + contentlength + ", done=" + done + "]";
	}
	
}
