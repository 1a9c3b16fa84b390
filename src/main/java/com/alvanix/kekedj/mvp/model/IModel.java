/*
 * Empty marker interface; presenters keep model objects as IModel values in string-keyed maps.
 */
package com.alvanix.kekedj.mvp.model;

public interface IModel {
}
