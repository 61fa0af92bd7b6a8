/*
 * Abstract base that adds nothing to ProxySupport; subclasses inherit it unchanged.
 */
package app.hooks;

import rpc.ProxySupport;

public abstract class ProxyBase extends ProxySupport {}
