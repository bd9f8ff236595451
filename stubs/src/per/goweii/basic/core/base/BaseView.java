// Stand-in for the per.goweii.basic library (not served).
package per.goweii.basic.core.base;

public interface BaseView {
}
