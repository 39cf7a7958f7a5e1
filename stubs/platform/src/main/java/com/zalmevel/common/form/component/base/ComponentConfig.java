package com.zalmevel.common.form.component.base;

import java.util.EnumSet;
import java.util.Set;

/**
 * Stand-in for the platform's ComponentConfig: only the members that the print module calls.
 * <p>
 * Groups the form components by the kind of value they hold. A component key is the name of a
 * {@link ComponentType} constant, matched exactly; null and unknown keys belong to no group.
 */
public class ComponentConfig {

    /** Components whose value is a single date; intervals and times are not parsed as dates. */
    private static final Set<ComponentType> DATE = EnumSet.of(ComponentType.DateComponent);

    /** Components whose value is one or more stored images (options carry the image ids). */
    private static final Set<ComponentType> IMAGE = EnumSet.of(
            ComponentType.ImageComponent, ComponentType.SignatureComponent,
            ComponentType.ImageCheckBox, ComponentType.ImageRadioBox);

    /** Components whose value is a number. */
    private static final Set<ComponentType> NUMBER = EnumSet.of(
            ComponentType.NumberComponent, ComponentType.Money, ComponentType.Monitor);

    /** Components whose value is plain text. */
    private static final Set<ComponentType> TEXT = EnumSet.of(ComponentType.Text, ComponentType.TextArea);

    public static boolean isDateComponent(String value) {
        return isIn(DATE, value);
    }

    public static boolean isImageComponent(String value) {
        return isIn(IMAGE, value);
    }

    public static boolean isNumberComponent(String value) {
        return isIn(NUMBER, value);
    }

    public static boolean isTextComponent(String value) {
        return isIn(TEXT, value);
    }

    private static boolean isIn(Set<ComponentType> group, String componentKey) {
        if (componentKey == null) {
            return false;
        }
        for (ComponentType type : group) {
            if (type.name().equals(componentKey)) {
                return true;
            }
        }
        return false;
    }
}
