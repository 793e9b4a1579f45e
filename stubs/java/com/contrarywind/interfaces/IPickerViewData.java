// A stand-in for the options picker's item interface (com.contrarywind), which isn't served.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
