// Stand-in for Android-PickerView's IPickerViewData (no registry here serves the library): an item
// that gives the picker the text to show for it.
package com.contrarywind.interfaces;

public interface IPickerViewData {
    String getPickerViewText();
}
