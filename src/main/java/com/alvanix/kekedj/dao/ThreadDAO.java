/*
 * Declares storage for per-thread download records keyed by URL and thread id, with deletion of
 * every row for a URL.
 */
package com.alvanix.kekedj.dao;

import com.alvanix.kekedj.model.ThreadInfo;

import java.util.List;

public interface ThreadDAO {
	
	public void insertThread(ThreadInfo threadInfo);
	
	public void deleteThread(String url);
	
	public void updateThread(String url, int threadId, int completesize);
	
	public List<ThreadInfo> getThreads(String url);
	
	public boolean isExists(String url, int threadId);

}
