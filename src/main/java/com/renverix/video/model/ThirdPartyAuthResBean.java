/*
 * Answer of a third-party account authorisation; its content is not read.
 */
package com.renverix.video.model;

public class ThirdPartyAuthResBean {
}
