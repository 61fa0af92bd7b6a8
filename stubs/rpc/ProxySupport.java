// Stand-in for an unidentified library base class (only app.hooks.ProxyBase extends it).
package rpc;

public abstract class ProxySupport {
}
