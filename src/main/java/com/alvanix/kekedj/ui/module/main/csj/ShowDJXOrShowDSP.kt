/*
 * Declares an empty class with no state and no behavior.
 */
package com.alvanix.kekedj.ui.module.main.csj

class ShowDJXOrShowDSP {
    
}
