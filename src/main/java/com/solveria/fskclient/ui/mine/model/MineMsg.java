/*
 * Holds one boolean flag, refresh, set only through the constructor.
 */
package com.solveria.fskclient.ui.mine.model;

public class MineMsg {
    public MineMsg(boolean refresh){
        this.refresh=refresh;
    }
    public boolean refresh;
}
