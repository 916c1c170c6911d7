// Stand-in for Cardinal Components API's ComponentFactory; the real CCA is not served here.
package org.ladysnake.cca.api.v3.component;

@FunctionalInterface
public interface ComponentFactory<T, C extends Component> {
    C createComponent(T target);
}
