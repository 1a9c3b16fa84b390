/*
 * Empty marker interface for the view objects that presenters attach, hold and hand back.
 */
package com.alvanix.kekedj.mvp.model;

public interface IView {
}
