package ru.alrotia.SharedLibrary;

public final class R {

	public static final class raw {
		public static int android_build = 0x7f110000;
		public static int config = 0x7f110001;
		public static int digests32 = 0x7f110003;
		public static int digests64 = 0x7f110004;
		public static int digestsx86_64 = 0x7f110005;
		public static int license = 0x7f110008;
		public static int root = 0x7f110009;

		private raw() {
		}
	}

	private R() {
	}
}
