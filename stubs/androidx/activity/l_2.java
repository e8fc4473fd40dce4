// Stand-in for an obfuscated androidx internal that analytics/HttpRequestTask.java declares as the type of its
// connection lock; an instance only serves as a monitor.
package androidx.activity;

public final class l_2 {
}
