package ru.alrotia.base;

public final class R {

	public static final class xml {
		public static int data_extraction_rules = 0x7f150002;

		private xml() {
		}
	}

	private R() {
	}
}
