/*
 * Common contract for named resources with a URL and an int id. Each setter returns the resource,
 * so calls can be chained.
 */
package com.renverix.video.ui.ms.bean;

/**
 * 素材和模版实体类的基类.
 */
public interface IResource {

    String getName();

    String getResourceUrl();

    int getResourceId();

    IResource setName(String name);

    IResource setResourceUrl(String resourceUrl);

    IResource setResourceId(int resourceId);
}
