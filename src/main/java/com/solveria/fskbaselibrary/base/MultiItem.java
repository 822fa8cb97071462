/*
 * Requires serializable list items to report their own int view type.
 */
package com.solveria.fskbaselibrary.base;

import java.io.Serializable;

public abstract class MultiItem implements Serializable {

    public abstract int getItemViewType();

}
