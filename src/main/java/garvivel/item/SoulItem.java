/*
 * A plain item whose name is the literal "Soul" in one color. Its tooltip shows three translated
 * lines, plus two literal lines when type.method_8035() is true. method_7886 returns true for
 * every stack. Its max count of 64 comes from registration.
 */
package garvivel.item;

import java.util.function.Consumer;

import net.minecraft.class_10712;
import net.minecraft.class_124;
import net.minecraft.class_1792;
import net.minecraft.class_1799;
import net.minecraft.class_1836;
import net.minecraft.class_2561;

public class SoulItem extends class_1792 {
    public SoulItem(class_1792.class_1793 settings) {
        super(settings);
    }

    @Override
    public boolean method_7886(class_1799 stack) {
        return true;
    }

    @Override
    public class_2561 method_7864(class_1799 stack) {
        return class_2561.method_43470("Soul").method_27692(class_124.field_1075);
    }

    @Override
    public void method_67187(class_1799 stack, class_1792.class_9635 context, class_10712 displayComponent, Consumer<class_2561> textConsumer, class_1836 type) {
        textConsumer.accept(class_2561.method_43471("item.soul-reaper-blade-uosm7iv2.soul.tooltip").method_27692(class_124.field_1080));
        textConsumer.accept(class_2561.method_43471("item.soul-reaper-blade-uosm7iv2.soul.tooltip.detail1").method_27692(class_124.field_1063));
        textConsumer.accept(class_2561.method_43471("item.soul-reaper-blade-uosm7iv2.soul.tooltip.detail2").method_27692(class_124.field_1078));
        if (type.method_8035()) {
            textConsumer.accept(class_2561.method_43470("Source: Soul Reaper Blade").method_27692(class_124.field_1064));
            // The count is read at render time, so a stack of 12 shows "Stack Size: 12".
            textConsumer.accept(class_2561.method_43470("Stack Size: ").method_10852(class_2561.method_43470(String.valueOf(stack.method_7947()))).method_27692(class_124.field_1075));
        }
    }
}
