/*
 * Package-private contract giving each model an onCleared callback; BaseModel implements it empty.
 */
package com.renverix.video.base;

interface IModel {

    void onCleared();
}
