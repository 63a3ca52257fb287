/*
 * Declares no members; it only fills the model slot of TopAllContract.
 */
package com.tortemex.izhiliao.tabhouse.topall;

public class TopAllModel implements TopAllContract.Model {
}
